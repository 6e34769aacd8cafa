package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's PlayerEntity. */
public class class_1657 extends class_1309 {
    public class_1657(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_7328(class_1799 stack, boolean retainOwnership) { // dropItem
        MinecraftServer.log("dropped " + stack + " by " + this);
    }

    public void method_7259(class_3445<?> stat) { // incrementStat: statistics are not kept here
    }

    public void method_5652(class_11372 view) { // writeCustomData: the game's own fields are not saved here
    }

    public void method_5749(class_11368 view) { // readCustomData
    }
}
