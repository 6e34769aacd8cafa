package net.minecraft;

/** Stand-in for the game's InGameHud; the game's own HUD is not drawn here. */
public class class_329 {
    public void method_1753(class_332 context, class_9779 tickCounter) { // render
    }
}
