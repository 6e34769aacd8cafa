/*
 * Throwable item whose use plays a sound on both sides. On the server only, it spawns a
 * PoopGrenadeEntity aimed from the user's rotation and removes one item from the held stack. The
 * stat increment and success result also run on both sides.
 */
package briravo.pukpuk.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

import briravo.pukpuk.entity.PoopGrenadeEntity;
import briravo.pukpuk.registry.BriravoContent;

public class PoopGrenadeItem extends class_1792 {
    public PoopGrenadeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Volume 0.5; the pitch varies with a draw from the world's random source, so repeated
        // throws sound slightly different.
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14873, class_3419.field_15248, 0.5F, 0.4F / (world.field_9229.method_43057() * 0.4F + 0.8F));

        if (world instanceof class_3218 serverWorld) {
            PoopGrenadeEntity grenade = new PoopGrenadeEntity(BriravoContent.POOP_GRENADE_ENTITY_TYPE, user, serverWorld, stack.method_46651(1));
            // Aimed from the user's two rotation angles with offset 0.0F and values 1.1F and 1.0F.
            grenade.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.1F, 1.0F);
            serverWorld.method_8649(grenade);
            stack.method_57008(1, user);
        }

        user.method_7259(class_3468.field_15372.method_14956(this));
        return class_1269.field_5812;
    }
}
