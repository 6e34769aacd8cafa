package com.mojang.brigadier.suggestion;

import java.util.List;

/** Stand-in for Brigadier's Suggestions: the suggested texts. */
public record Suggestions(List<String> getList) {
}
