/*
 * Registers two items, a grenade entity type and a potion from static field initializers, so all
 * of it happens when the class is first loaded, and calling init also triggers it. init then makes
 * POOP compostable, lists the entries in two item groups and adds a brewing recipe that turns POOP
 * into the potion. Every id and registry key comes from id().
 */
package briravo.pukpuk.registry;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import briravo.pukpuk.entity.PoopGrenadeEntity;
import briravo.pukpuk.item.PoopGrenadeItem;
import briravo.pukpuk.item.PoopItem;

public final class BriravoContent {
    /**
     * The settings carry a registry key built from the same "poop" path as the registration id;
     * the grenade item does the same with its own path.
     */
    public static final class_1792 POOP = class_2378.method_10230(class_7923.field_41178, id("poop"), new PoopItem(new class_1792.class_1793()
        .method_63686(class_5321.method_29179(class_7924.field_41197, id("poop")))));
    public static final class_1792 POOP_GRENADE = class_2378.method_10230(class_7923.field_41178, id("poop_grenade"), new PoopGrenadeItem(new class_1792.class_1793()
        .method_7889(16)
        .method_63686(class_5321.method_29179(class_7924.field_41197, id("poop_grenade")))));
    /**
     * Entities of this type get a 0.25 by 0.25 box, a tracking range of 4 blocks and a tracked
     * update rate of 10.
     */
    public static final class_1299<PoopGrenadeEntity> POOP_GRENADE_ENTITY_TYPE = class_2378.method_10230(class_7923.field_41177, id("poop_grenade"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, PoopGrenadeEntity::new)
                    .dimensions(class_4048.method_18385(0.25f, 0.25f))
                    .trackRangeBlocks(4)
                    .trackedUpdateRate(10)
                    .build(class_5321.method_29179(class_7924.field_41266, id("poop_grenade")))
    );
    /**
     * method_47985 returns a class_6880.class_6883 wrapper rather than the bare class_1842, and
     * init hands that wrapper to both method_57400 and the brewing recipe.
     */
    public static final class_6880.class_6883<class_1842> GAS_BOOST_POTION = class_2378.method_47985(
        class_7923.field_41179,
        id("gas_boost"),
        new class_1842(
            "gas_boost",
            new class_1293(class_1294.field_5916, 1, 0)
        )
    );

    private BriravoContent() {
    }

    public static void init() {
        // Each POOP item put into a composter has an 85 percent chance to raise its level.
        CompostingChanceRegistry.INSTANCE.add(POOP, 0.85f);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(POOP);
            entries.method_45421(POOP_GRENADE);
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
            entries.method_45421(POOP);
            // The potion entry is added as a stack, since it is a class_1802.field_8574 stack
            // carrying GAS_BOOST_POTION rather than an item of its own.
            entries.method_45420(class_1844.method_57400(class_1802.field_8574, GAS_BOOST_POTION));
        });
        // Registered on the BUILD event, so the recipe from a class_1847.field_8991 base plus POOP
        // to GAS_BOOST_POTION is added each time brewing recipes are built.
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> builder.method_59705(class_1847.field_8991, POOP, GAS_BOOST_POTION));
    }

    /**
     * Every id in this class shares the "briravo" namespace.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("briravo", path);
    }
}
