/*
 * Edible item with two behaviours. When eaten, it keeps the base consumption result and gives a
 * player two effects on the server side. When used on a block whose block is a class_2256, it
 * returns pass unless both of that block's checks succeed. After the checks succeed, the server
 * runs the block's method_9652, consumes one item, and spawns particles and a sound. Both sides
 * then return success.
 */
package briravo.pukpuk.item;

import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4174;

public class PoopItem extends class_1792 {
    private static final int NAUSEA_DURATION = 200;
    private static final int POISON_DURATION = 120;
    /**
     * The food component is attached to the settings in the constructor, so every instance of this
     * item is edible with values 1 and 0.1F.
     */
    private static final class_4174 FOOD = new class_4174.class_4175().method_19238(1).method_19237(0.1F).method_19240().method_19242();

    public PoopItem(class_1792.class_1793 settings) {
        super(settings.method_19265(FOOD));
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // The base eating result is returned unchanged. Effects are added only off the client and
        // only when the eater is a class_1657.
        class_1799 result = super.method_7861(stack, world, user);
        if (!world.field_9236 && user instanceof class_1657 player) {
            player.method_6092(new class_1293(class_1294.field_5916, NAUSEA_DURATION, 0));
            player.method_6092(new class_1293(class_1294.field_5899, POISON_DURATION, 0));
        }
        return result;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);

        // Each failed check returns field_5811 before anything is changed or consumed.
        if (!(state.method_26204() instanceof class_2256 fertilizable)) {
            return class_1269.field_5811;
        }
        if (!fertilizable.method_9651(world, pos, state)) {
            return class_1269.field_5811;
        }
        if (!fertilizable.method_9650(world, world.field_9229, pos, state)) {
            return class_1269.field_5811;
        }

        if (!world.field_9236) {
            // The class_3218 casts are reached only inside the server-side branch.
            fertilizable.method_9652((class_3218) world, world.field_9229, pos, state);
            context.method_8041().method_57008(1, context.method_8036());
            ((class_3218) world).method_65096(class_2398.field_11211, pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5, 8, 0.2, 0.2, 0.2, 0.01);
            world.method_8396(null, pos, class_3417.field_33433, class_3419.field_15245, 0.8F, 0.9F);
        }

        // The client also returns success once the checks pass, although it performs none of the
        // effects.
        return class_1269.field_5812;
    }
}
