package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's DrawContext: draws into an image and says what it drew. */
public class class_332 {
    final BufferedImage image;
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.graphics = image.createGraphics();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { // fill
        MinecraftServer.log(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_49601(int x, int y, int width, int height, int color) { // drawBorder
        MinecraftServer.log(String.format("border %d %d %d %d #%08X", x, y, width, height, color));
        graphics.setColor(new Color(color, true));
        graphics.drawRect(x, y, width - 1, height - 1);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) { // drawTextWithShadow
        MinecraftServer.log(String.format("text %d %d #%08X %s", x, y, color, text.getString()));
        graphics.setColor(new Color(color, true));
        // Uses an AWT font with no shadow, baseline 8 pixels down, while the game draws its own
        // font with a shadow.
        graphics.drawString(text.getString(), x, y + 8);
    }
}
