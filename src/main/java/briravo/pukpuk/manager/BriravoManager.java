/*
 * Plays out what happens when a player releases a charged "briravo": a sound and particles,
 * advancements, lingering clouds, item drops, plant growth, fire, a launch, effects, knockback and
 * damage on nearby living entities, and optional terrain destruction. Both public entry points
 * resolve a BriravoLevel, either from a component's charge (which is then consumed) or from a
 * plain level number. Both then call one private triggerBriravo, which reads its thresholds from
 * Briravo.CONFIG and calls the helpers below. Everything past the sound and particles runs only
 * when the world is a class_3218, and advancements go only to class_3222 players. The class shares
 * static state: one Random for every roll, and a per-UUID map of the last world tick each player
 * triggered, which feeds the silent-day advancement and is cleared by onPlayerDisconnect.
 */
package briravo.pukpuk.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1295;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1463;
import net.minecraft.class_1510;
import net.minecraft.class_1571;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_6880;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

import briravo.pukpuk.Briravo;
import briravo.pukpuk.component.BriravoComponent;
import briravo.pukpuk.level.BriravoLevel;
import briravo.pukpuk.registry.BriravoContent;

public final class BriravoManager {
    /**
     * Advancement ids in the briravo namespace. grantAdvancement looks each one up at grant time
     * and quietly does nothing if no loaded advancement has that id, so a misspelled path here
     * fails without any error.
     */
    private static final class_2960 FIRST_FART_ADVANCEMENT = class_2960.method_60655("briravo", "first_fart");
    private static final class_2960 LEVEL_5_FART_ADVANCEMENT = class_2960.method_60655("briravo", "level_5_fart");
    private static final class_2960 LEVEL_15_FART_ADVANCEMENT = class_2960.method_60655("briravo", "level_15_fart");
    private static final class_2960 JET_FART_ADVANCEMENT = class_2960.method_60655("briravo", "jet_fart");
    private static final class_2960 LUCKY_TOXIN_ADVANCEMENT = class_2960.method_60655("briravo", "lucky_toxin");
    private static final class_2960 KILL_MOB_FART_ADVANCEMENT = class_2960.method_60655("briravo", "kill_mob_with_fart");
    private static final class_2960 KILL_PLAYER_FART_ADVANCEMENT = class_2960.method_60655("briravo", "kill_player_with_fart");
    private static final class_2960 MULTI_KILL_FART_ADVANCEMENT = class_2960.method_60655("briravo", "multi_kill_fart");
    private static final class_2960 AIR_FART_ADVANCEMENT = class_2960.method_60655("briravo", "air_fart");
    private static final class_2960 DIED_TO_FART_ADVANCEMENT = class_2960.method_60655("briravo", "died_to_fart");
    private static final class_2960 END_FART_ADVANCEMENT = class_2960.method_60655("briravo", "end_fart");
    private static final class_2960 BREAK_FLOWER_FART_ADVANCEMENT = class_2960.method_60655("briravo", "break_flower_with_fart");
    private static final class_2960 KILL_GOLEM_FART_ADVANCEMENT = class_2960.method_60655("briravo", "kill_golem_with_fart");
    private static final class_2960 FERTILIZE_PLANTS_ADVANCEMENT = class_2960.method_60655("briravo", "fertilize_plants_with_fart");
    private static final class_2960 IGNITE_FART_ADVANCEMENT = class_2960.method_60655("briravo", "ignite_fart");
    private static final class_2960 UNDERWATER_FART_ADVANCEMENT = class_2960.method_60655("briravo", "underwater_fart");
    private static final class_2960 SILENT_DAY_ADVANCEMENT = class_2960.method_60655("briravo", "silent_day");
    private static final class_2960 BABY_RABBIT_FART_ADVANCEMENT = class_2960.method_60655("briravo", "fart_on_baby_rabbit");
    private static final class_2960 LAVA_FART_ADVANCEMENT = class_2960.method_60655("briravo", "lava_fart");
    private static final class_2960 NETHER_FART_ADVANCEMENT = class_2960.method_60655("briravo", "nether_fart");
    private static final class_2960 GHAST_FART_ADVANCEMENT = class_2960.method_60655("briravo", "fart_on_ghast");
    private static final class_2960 DRAGON_FART_ADVANCEMENT = class_2960.method_60655("briravo", "fart_on_ender_dragon");
    private static final class_2960 HIGH_ALTITUDE_FART_ADVANCEMENT = class_2960.method_60655("briravo", "high_altitude_fart");
    private static final class_2960 BREAK_CHEST_FART_ADVANCEMENT = class_2960.method_60655("briravo", "break_chest_with_fart");
    private static final class_2960 NAUSEA_CHAIN_FART_ADVANCEMENT = class_2960.method_60655("briravo", "nausea_chain_fart");
    private static final class_2960 EAT_POOP_ADVANCEMENT = class_2960.method_60655("briravo", "eat_poop");

    /**
     * One generator shared by the volume and pitch jitter, the lucky-toxin roll, explosion
     * placement, fire and fertilizer positions, and drop rolls. fertilizeNearbyPlants still passes
     * world.field_9229 to the block's own growth calls.
     */
    private static final Random RANDOM = new Random();

    /**
     * Dust option with colour 0x00FF00 and scale 1.0, shared by the green particle bursts and the
     * lingering cloud's particle setting.
     */
    private static final class_2390 GREEN_DUST = new class_2390(0x00FF00, 1.0F);
    /**
     * Holds the world tick (from method_8510) of each player's latest trigger.
     * grantSilentDayIfEligible writes it on every trigger and onPlayerDisconnect removes it, so an
     * entry lasts only while the player stays connected.
     */
    private static final Map<UUID, Long> LAST_FART_TICKS = new HashMap<>();

    private BriravoManager() {
    }

    /**
     * The level comes from the component's current charge. On NONE the method returns false and
     * leaves the charge alone. Otherwise the effect runs first and consume() is called after it,
     * so an exception thrown during the effect leaves the charge in place.
     */
    public static boolean triggerBriravo(class_1657 player, BriravoComponent component) {
        BriravoLevel level = BriravoLevel.fromCharge(component.getCharge());
        if (level == BriravoLevel.NONE) {
            return false;
        }

        triggerBriravo(player, level);
        component.consume();
        return true;
    }

    /**
     * Takes a level number directly and never touches a component, so no charge is spent. A number
     * with no matching level maps to NONE and returns false.
     */
    public static boolean triggerBriravo(class_1657 player, int levelNumber) {
        BriravoLevel level = BriravoLevel.fromNumber(levelNumber);
        if (level == BriravoLevel.NONE) {
            return false;
        }

        triggerBriravo(player, level);
        return true;
    }

    /**
     * The environment flags (underwater, lava, airborne) are read once at the top, before the
     * launch, so advancements and the cloud decision reflect where the player was when triggering.
     * After the world check, the steps run in a fixed order: advancements, lava self-damage,
     * cloud, drops, fertilizing, fire, launch, the entity sweep, and then terrain.
     */
    private static void triggerBriravo(class_1657 player, BriravoLevel level) {
        class_1937 world = player.method_37908();
        boolean underwater = player.method_5869();
        boolean inLava = player.method_5777(class_3486.field_15518);
        boolean fartedWhileAirborne = !player.method_24828();
        double radius = level.getRadius();
        // A floor of 1.5 keeps small levels visible: radius 2 gives max(1.5, 1.1) = 1.5, while
        // radius 8 gives 4.4.
        double particleRadius = Math.max(1.5D, radius * 0.55D);
        // The count grows quadratically with level: level 1 gives 24+12+1 = 37, level 5 gives
        // 24+60+25 = 109, and level 10 gives 24+120+100 = 244.
        int particleCount = 24 + (level.getLevel() * 12) + (level.getLevel() * level.getLevel());

        // The sound id is built from the level number, so every level needs a matching
        // briravo_level_N sound.
        class_2960 soundId = class_2960.method_60655("briravo", "briravo_level_" + level.getLevel());
        class_3414 sound = class_3414.method_47908(soundId);
        // Volume is jittered into the range [0.9, 1.15).
        float volume = 0.9F + RANDOM.nextFloat() * 0.25F;
        float basePitch = 0.55F + level.getLevel() * 0.085F;
        float pitchVariation = (RANDOM.nextFloat() - 0.5F) * 0.12F;
        // The base pitch rises by 0.085 per level (level 5 gives 0.975) and the jitter stays
        // within ±0.06. The result is clamped to [0.45, 2.0], so the upper clamp only applies once
        // base plus jitter passes 2.0, for example at level 17, whose base is 1.995.
        float pitch = Math.max(0.45F, Math.min(2.0F, basePitch + pitchVariation));
        world.method_8396(null, player.method_24515(), sound, class_3419.field_15248, volume, pitch);

        // Underwater swaps the green dust for bubbles. The same flag later blocks the toxic cloud
        // and grants the underwater advancement.
        if (underwater) {
            spawnBubbleParticles(world, player.method_19538(), particleRadius, particleCount);
        } else {
            spawnGreenPotionParticles(world, player.method_19538(), particleRadius, particleCount);
        }

        if (world instanceof class_3218 serverWorld) {
            if (player instanceof class_3222 serverPlayer) {
                grantAdvancement(serverPlayer, FIRST_FART_ADVANCEMENT);
                // The level checks are independent and cumulative, so a level-15 trigger grants
                // the level-5, jet (11) and level-15 advancements in one call.
                if (level.getLevel() >= 5) {
                    grantAdvancement(serverPlayer, LEVEL_5_FART_ADVANCEMENT);
                }
                if (level.getLevel() >= 15) {
                    grantAdvancement(serverPlayer, LEVEL_15_FART_ADVANCEMENT);
                }
                if (level.getLevel() >= 11) {
                    grantAdvancement(serverPlayer, JET_FART_ADVANCEMENT);
                }
                // The airborne advancement also requires the launch threshold, so it is granted
                // only on triggers that also launch the player.
                if (fartedWhileAirborne && level.getLevel() >= Briravo.CONFIG.launchStartLevel) {
                    grantAdvancement(serverPlayer, AIR_FART_ADVANCEMENT);
                }
                if (serverWorld.method_27983() == class_1937.field_25181) {
                    grantAdvancement(serverPlayer, END_FART_ADVANCEMENT);
                }
                if (serverWorld.method_27983() == class_1937.field_25180) {
                    grantAdvancement(serverPlayer, NETHER_FART_ADVANCEMENT);
                }
                if (underwater) {
                    grantAdvancement(serverPlayer, UNDERWATER_FART_ADVANCEMENT);
                }
                if (inLava) {
                    grantAdvancement(serverPlayer, LAVA_FART_ADVANCEMENT);
                }
                if (player.method_23318() > 250.0D) {
                    grantAdvancement(serverPlayer, HIGH_ALTITUDE_FART_ADVANCEMENT);
                }
                if (player.method_6059(class_1294.field_5916)) {
                    grantAdvancement(serverPlayer, NAUSEA_CHAIN_FART_ADVANCEMENT);
                }
                // Runs on every trigger by a class_3222, so it both checks the gap since the last
                // trigger and refreshes the stored tick.
                grantSilentDayIfEligible(serverPlayer, serverWorld.method_8510());
            }

            // Triggering while in lava costs the player a fixed 4.0 damage from the method_48817
            // source.
            if (inLava) {
                player.method_64397(serverWorld, player.method_48923().method_48817(), 4.0F);
            }

            // At or above the threshold, a field_5916 cloud always spawns. It lasts the configured
            // seconds plus 5 per level (config 10 at level 8 gives 50 s) and applies the effect
            // for 120 ticks. Below the threshold, a roll against luckyToxinChance may give a
            // base-duration field_5899 cloud with 60 ticks instead. Neither branch runs underwater
            // or with clouds disabled.
            if (!underwater && Briravo.CONFIG.enableToxicCloud) {
                if (level.getLevel() >= Briravo.CONFIG.toxicCloudLevelThreshold) {
                    int durationSeconds = Briravo.CONFIG.toxicCloudDurationSeconds + (level.getLevel() * 5);
                    spawnLingeringCloud(serverWorld, player.method_19538(), class_1294.field_5916, durationSeconds, 120, 0);
                } else if (RANDOM.nextFloat() < Briravo.CONFIG.luckyToxinChance) {
                    spawnLingeringCloud(serverWorld, player.method_19538(), class_1294.field_5899, Briravo.CONFIG.toxicCloudDurationSeconds, 60, 0);
                    if (player instanceof class_3222 serverPlayer) {
                        grantAdvancement(serverPlayer, LUCKY_TOXIN_ADVANCEMENT);
                    }
                }
            }

            spawnPoopFromFart(player, level);

            boolean fertilizedAny = false;
            // Fertilizing runs only for levels of at most 5.
            if (level.getLevel() <= 5) {
                fertilizedAny = fertilizeNearbyPlants(serverWorld, player.method_24515(), level.getLevel());
                if (fertilizedAny && player instanceof class_3222 serverPlayer) {
                    grantAdvancement(serverPlayer, FERTILIZE_PLANTS_ADVANCEMENT);
                }
            }

            // Fire needs a heat source within radius 2 of the player's block or a torch at or
            // beside it. The advancement needs at least one fire block actually placed.
            if (shouldIgniteFart(serverWorld, player.method_24515())) {
                boolean ignited = spreadFireAround(serverWorld, player.method_24515(), level);
                if (ignited && player instanceof class_3222 serverPlayer) {
                    grantAdvancement(serverPlayer, IGNITE_FART_ADVANCEMENT);
                }
            }

            // The launch comes before the entity sweep, so knockback and damage are applied after
            // the player's velocity has been changed.
            launchPlayer(player, level);

            // Grows the player's bounding box by radius on every side, so the area is a box, not a
            // sphere. The filter drops the player and anything failing method_5805, the same check
            // tryFartDamage uses to detect a kill.
            class_238 box = player.method_5829().method_1014(radius);
            List<class_1309> entities = world.method_8390(
                class_1309.class,
                box,
                candidate -> candidate != player && candidate.method_5805()
            );
            int mobKills = 0;
            int playerKills = 0;
            int golemKills = 0;
            boolean fartedOnBabyRabbit = false;
            boolean fartedOnGhast = false;
            boolean fartedOnDragon = false;

            // For each entity, in order: the advancement flags, every AoE effect of the level,
            // knockback from level 10, then damage. Effects are therefore applied even to entities
            // the hit then kills.
            for (class_1309 entity : entities) {
                if (entity instanceof class_1463 rabbit && rabbit.method_6109()) {
                    fartedOnBabyRabbit = true;
                }
                if (entity instanceof class_1571) {
                    fartedOnGhast = true;
                }
                if (entity instanceof class_1510) {
                    fartedOnDragon = true;
                }
                for (class_1293 effect : level.getAoEEffects()) {
                    entity.method_6092(effect);
                }

                if (level.getLevel() >= 10) {
                    applyKnockback(player, entity, level);
                }

                if (tryFartDamage(serverWorld, player, level, entity)) {
                    // The else-if means an entity matching class_1308 is never counted as a player
                    // kill. Golem kills are a subset of mob kills.
                    if (entity instanceof class_1308) {
                        mobKills++;
                        if (entity instanceof class_1439) {
                            golemKills++;
                        }
                    } else if (entity instanceof class_1657) {
                        playerKills++;
                        // The victim and killer advancements are granted here only when both are
                        // class_3222. After the loop, the killer's advancement is granted again
                        // through playerKills, which also counts class_1657 victims that are not
                        // class_3222.
                        if (entity instanceof class_3222 deadPlayer && player instanceof class_3222 serverPlayer) {
                            grantAdvancement(deadPlayer, DIED_TO_FART_ADVANCEMENT);
                            grantAdvancement(serverPlayer, KILL_PLAYER_FART_ADVANCEMENT);
                        }
                    }
                }
            }

            if (player instanceof class_3222 serverPlayer) {
                if (mobKills > 0) {
                    grantAdvancement(serverPlayer, KILL_MOB_FART_ADVANCEMENT);
                }
                // Multi-kill needs three class_1308 kills in a single trigger; player kills do not
                // count toward it.
                if (mobKills >= 3) {
                    grantAdvancement(serverPlayer, MULTI_KILL_FART_ADVANCEMENT);
                }
                if (playerKills > 0) {
                    grantAdvancement(serverPlayer, KILL_PLAYER_FART_ADVANCEMENT);
                }
                if (golemKills > 0) {
                    grantAdvancement(serverPlayer, KILL_GOLEM_FART_ADVANCEMENT);
                }
                if (fartedOnBabyRabbit) {
                    grantAdvancement(serverPlayer, BABY_RABBIT_FART_ADVANCEMENT);
                }
                if (fartedOnGhast) {
                    grantAdvancement(serverPlayer, GHAST_FART_ADVANCEMENT);
                }
                if (fartedOnDragon) {
                    grantAdvancement(serverPlayer, DRAGON_FART_ADVANCEMENT);
                }
            }

            // The chest radius is half the level radius in integer division, with a floor of 2:
            // radius 5 gives 2 and radius 9 gives 4. Chests are searched after the explosions have
            // run.
            if (level.getLevel() >= Briravo.CONFIG.explosionStartLevel && Briravo.CONFIG.enableTerrainDestruction) {
                explodeNearbyBlocks(serverWorld, player, level);
                if (breakChestsAround(serverWorld, player.method_24515(), Math.max(2, level.getRadius() / 2))
                        && player instanceof class_3222 serverPlayer) {
                    grantAdvancement(serverPlayer, BREAK_CHEST_FART_ADVANCEMENT);
                }
            }

            // Plant breaking uses its own configured radius, not the level radius, but is gated by
            // the same terrain switch.
            if (level.getLevel() >= Briravo.CONFIG.plantBreakLevel && Briravo.CONFIG.enableTerrainDestruction) {
                PlantBreakResult plantBreakResult = breakPlantsAround(serverWorld, player.method_24515(), Briravo.CONFIG.plantBreakRadius);
                if (plantBreakResult.brokeFlower && player instanceof class_3222 serverPlayer) {
                    grantAdvancement(serverPlayer, BREAK_FLOWER_FART_ADVANCEMENT);
                }
            }
        }
    }

    /**
     * Damage is 0.35 plus 0.28 per level, with 0.65 added from level 8 and a further 0.9 from
     * level 12. Level 1 gives 0.63, level 8 gives 3.24 and level 12 gives 5.26. The method returns
     * true only when the hit landed and the target is no longer alive afterwards, which is how the
     * caller counts kills.
     */
    private static boolean tryFartDamage(class_3218 world, class_1657 sourcePlayer, BriravoLevel level, class_1309 target) {
        float baseDamage = 0.35F + level.getLevel() * 0.28F;
        float damage = level.getLevel() >= 8 ? baseDamage + 0.65F : baseDamage;
        if (level.getLevel() >= 12) {
            damage += 0.9F;
        }
        boolean damaged = target.method_64397(world, sourcePlayer.method_48923().method_48831(), damage);
        return damaged && !target.method_5805();
    }

    private static void spawnLingeringCloud(
        class_3218 world,
        class_243 pos,
        class_6880<class_1291> effect,
        int cloudDurationSeconds,
        int effectDurationTicks,
        int amplifier
    ) {
        class_1295 cloud = new class_1295(world, pos.field_1352, pos.field_1351, pos.field_1350);
        // The duration is given in seconds and converted to ticks at 20 per second (30 s gives
        // 600).
        cloud.method_5604(cloudDurationSeconds * 20);
        cloud.method_5603(Briravo.CONFIG.toxicCloudRadius);
        cloud.method_5608(GREEN_DUST);
        cloud.method_5609(-0.2F);
        cloud.method_5595(5);
        // Each cloud carries exactly one effect instance, built from the given duration in ticks
        // and amplifier; both callers pass amplifier 0.
        cloud.method_5610(new class_1293(effect, effectDurationTicks, amplifier));
        world.method_8649(cloud);
    }

    /**
     * Returns quietly when the player has no server or the id is not loaded, so a missing
     * advancement never interrupts the trigger.
     */
    private static void grantAdvancement(class_3222 player, class_2960 advancementId) {
        MinecraftServer server = player.method_5682();
        if (server == null) {
            return;
        }
        class_8779 entry = server.method_3851().method_12896(advancementId);
        if (entry == null) {
            return;
        }

        // Awards the criterion named "trigger", so every advancement listed above needs a
        // criterion with exactly that name.
        player.method_14236().method_12878(entry, "trigger");
    }

    /**
     * The horizontal direction is the look vector with y dropped, then normalised. It falls back
     * to +z when looking straight up or down, where the squared length is below 0.0001. The boosts
     * grow with levels past the start level: offset 0 gives 0.22 horizontal and 0.34 vertical,
     * while offset 3 gives 0.94 and 0.88.
     */
    private static void launchPlayer(class_1657 player, BriravoLevel level) {
        int launchStartLevel = Briravo.CONFIG.launchStartLevel;
        if (level.getLevel() < launchStartLevel) {
            return;
        }

        class_243 look = player.method_5720();
        class_243 forward = new class_243(look.field_1352, 0.0D, look.field_1350);
        if (forward.method_1027() < 0.0001D) {
            forward = new class_243(0.0D, 0.0D, 1.0D);
        } else {
            forward = forward.method_1029();
        }

        int levelOffset = level.getLevel() - launchStartLevel;
        double horizontalBoost = 0.22D + (levelOffset * 0.24D);
        double verticalBoost = 0.34D + (levelOffset * 0.18D);

        // The horizontal boost is added to the current velocity. Downward vertical speed is
        // discarded first through max(..., 0), so a falling player still rises by the full
        // vertical boost.
        player.method_18800(
            player.method_18798().field_1352 + forward.field_1352 * horizontalBoost,
            Math.max(player.method_18798().field_1351, 0.0D) + verticalBoost,
            player.method_18798().field_1350 + forward.field_1350 * horizontalBoost
        );
        player.field_6037 = true;
        // At level 11 and above, field_6017 is also reset to zero; 11 is the same threshold as the
        // jet advancement.
        if (level.getLevel() >= 11) {
            player.field_6017 = 0.0D;
        }
    }

    /**
     * The direction is normalised in 3D but only its x and z parts are used, so a target far above
     * or below gets a weaker horizontal push. A zero offset falls back to +z. The target's
     * velocity is replaced, not added to as in launchPlayer. Level 10 gives 1.2 and 0.24, level 11
     * gives 2.05 and 0.42, and level 14 gives 3.1 and 0.63. The caller only invokes this from
     * level 10, so the else branch covers level 10 alone.
     */
    private static void applyKnockback(class_1657 player, class_1309 entity, BriravoLevel level) {
        class_243 offset = entity.method_19538().method_1020(player.method_19538());
        class_243 direction = offset.method_1027() < 0.0001D ? new class_243(0.0D, 0.0D, 1.0D) : offset.method_1029();

        double strength;
        double vertical;
        if (level.getLevel() >= 11) {
            strength = 1.7D + ((level.getLevel() - 10) * 0.35D);
            vertical = 0.35D + ((level.getLevel() - 10) * 0.07D);
        } else {
            strength = 1.2D;
            vertical = 0.24D;
        }
        entity.method_18800(direction.field_1352 * strength, vertical, direction.field_1350 * strength);
        entity.field_6037 = true;
    }

    private static void explodeNearbyBlocks(class_3218 world, class_1657 player, BriravoLevel level) {
        int levelOffset = Math.max(0, level.getLevel() - Briravo.CONFIG.explosionStartLevel);
        // The explosion count is 1, 3 or 5 for offsets 0, 1 or 2, and is capped at 6 from offset 3
        // on.
        int explosionCount = Math.min(6, 1 + (levelOffset * 2));
        for (int i = 0; i < explosionCount; i++) {
            double angle = RANDOM.nextDouble() * 2.0D * Math.PI;
            // Each explosion sits at a random angle, 2.5 to 6.5 + offset blocks away horizontally,
            // and up to 2 blocks above the player's feet.
            double distance = 2.5D + RANDOM.nextDouble() * (4.0D + levelOffset);
            double x = player.method_23317() + Math.cos(angle) * distance;
            double z = player.method_23321() + Math.sin(angle) * distance;
            double y = player.method_23318() + RANDOM.nextDouble() * 2.0D;
            // Power is 1.5, plus 0.45 per level past the start, plus up to 0.5 of jitter; offset 2
            // gives 2.4 to 2.9.
            float power = 1.5F + (levelOffset * 0.45F) + (RANDOM.nextFloat() * 0.5F);

            world.method_8454(
                player,
                null,
                null,
                x,
                y,
                z,
                power,
                true,
                class_1937.class_7867.field_40889,
                class_2398.field_11236,
                class_2398.field_11221,
                class_3417.field_15152
            );
        }
    }

    /**
     * Scans a vertical cylinder: x²+z² ≤ radius² across 13 layers from 6 below to 6 above the
     * centre, so radius 3 covers 29 columns. One mutable position is reused; it is read and acted
     * on before moving to the next position.
     */
    private static PlantBreakResult breakPlantsAround(class_3218 world, class_2338 center, int radius) {
        class_2338.class_2339 mutable = new class_2338.class_2339();
        boolean brokeFlower = false;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -6; y <= 6; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if ((x * x) + (z * z) > (radius * radius)) {
                        continue;
                    }

                    mutable.method_10103(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z);
                    class_2680 state = world.method_8320(mutable);
                    if (shouldBreakPlant(state)) {
                        if (isFlower(state)) {
                            brokeFlower = true;
                        }
                        // Passes false here, where breakChestsAround passes true for the same
                        // call.
                        world.method_22352(mutable, false);
                        world.method_20290(2001, mutable, class_2248.method_9507(state));
                    }
                }
            }
        }

        return new PlantBreakResult(brokeFlower);
    }

    /**
     * Matches two specific blocks plus three block tags.
     */
    private static boolean shouldBreakPlant(class_2680 state) {
        return state.method_27852(class_2246.field_10479) ||
            state.method_27852(class_2246.field_10214) ||
            state.method_26164(class_3481.field_20339) ||
            state.method_26164(class_3481.field_15480) ||
            state.method_26164(class_3481.field_20341);
    }

    /**
     * Checks two of the tags shouldBreakPlant uses, so anything reported as a flower was also
     * broken.
     */
    private static boolean isFlower(class_2680 state) {
        return state.method_26164(class_3481.field_20339) || state.method_26164(class_3481.field_15480);
    }

    private static void spawnGreenPotionParticles(class_1937 world, class_243 center, double radius, int count) {
        if (world instanceof class_3218 serverWorld) {
            // Bursts are count/35, clamped to 3..8, and each carries at least 12 particles. Count
            // 37 gives 3 bursts of 12, 109 gives 3 of 36, 244 gives 6 of 40, and from 280 up the
            // bursts stay capped at 8. Worlds that are not class_3218 get nothing.
            int bursts = Math.max(3, Math.min(8, count / 35));
            int perBurst = Math.max(12, count / bursts);
            for (int i = 0; i < bursts; i++) {
                // Each later burst spreads 0.08·radius wider than the one before it, so the cloud
                // widens outward.
                double spread = radius * (0.55D + (i * 0.08D));
                serverWorld.method_65096(
                    GREEN_DUST,
                    center.field_1352,
                    center.field_1351 + 0.15D,
                    center.field_1350,
                    perBurst,
                    spread,
                    radius * 0.4D,
                    spread,
                    0.02D
                );
            }
        }
    }

    private static void spawnBubbleParticles(class_1937 world, class_243 center, double radius, int count) {
        if (world instanceof class_3218 serverWorld) {
            // Same burst arithmetic as the green version, but with a narrower spread (0.45 plus
            // 0.07 per burst), a lower vertical spread and a lower start height.
            int bursts = Math.max(3, Math.min(8, count / 35));
            int perBurst = Math.max(12, count / bursts);
            for (int i = 0; i < bursts; i++) {
                double spread = radius * (0.45D + (i * 0.07D));
                serverWorld.method_65096(
                    class_2398.field_11247,
                    center.field_1352,
                    center.field_1351 + 0.1D,
                    center.field_1350,
                    perBurst,
                    spread,
                    radius * 0.3D,
                    spread,
                    0.03D
                );
            }
        }
    }

    private static boolean shouldIgniteFart(class_3218 world, class_2338 center) {
        // Cheap radius-2 heat check first, then the torch check on the block itself and its
        // neighbours.
        return hasNearbyHeatSource(world, center, 2) || isTouchingTorch(world, center);
    }

    private static boolean hasNearbyHeatSource(class_3218 world, class_2338 center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // The sphere test x²+y²+z² ≤ 4 skips the cube's corners; the scan returns at
                    // the first heat source found.
                    if ((x * x) + (y * y) + (z * z) > (radius * radius)) {
                        continue;
                    }

                    class_2680 state = world.method_8320(center.method_10069(x, y, z));
                    if (isHeatSource(state)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean isTouchingTorch(class_3218 world, class_2338 center) {
        if (isTorch(world.method_8320(center))) {
            return true;
        }

        // Checks the neighbour in each class_2350 direction, not diagonals.
        for (class_2350 direction : class_2350.values()) {
            if (isTorch(world.method_8320(center.method_10093(direction)))) {
                return true;
            }
        }

        return false;
    }

    private static boolean isHeatSource(class_2680 state) {
        return state.method_27852(class_2246.field_10036) ||
            state.method_27852(class_2246.field_22089) ||
            state.method_27852(class_2246.field_10164) ||
            state.method_27852(class_2246.field_10092) ||
            state.method_27852(class_2246.field_17350) ||
            state.method_27852(class_2246.field_23860);
    }

    private static boolean isTorch(class_2680 state) {
        return state.method_27852(class_2246.field_10336) ||
            state.method_27852(class_2246.field_10099) ||
            state.method_27852(class_2246.field_22092) ||
            state.method_27852(class_2246.field_22093) ||
            state.method_27852(class_2246.field_10523) ||
            state.method_27852(class_2246.field_10301);
    }

    private static boolean spreadFireAround(class_3218 world, class_2338 center, BriravoLevel level) {
        // The fire radius is 1 + (level-1)/4: levels 1–4 give 1, levels 5–8 give 2, and level 9
        // gives 3.
        int radius = 1 + ((level.getLevel() - 1) / 4);
        int placements = 2 + (level.getLevel() * 2);
        // Level 5 aims for 12 fires over at most 72 random tries and stops early once all are
        // placed. Repeated picks fail canPlaceFireAt once that spot holds fire.
        int attempts = placements * 6;
        int placed = 0;

        for (int i = 0; i < attempts && placed < placements; i++) {
            int x = RANDOM.nextInt((radius * 2) + 1) - radius;
            int y = RANDOM.nextInt(3) - 1;
            int z = RANDOM.nextInt((radius * 2) + 1) - radius;
            class_2338 target = center.method_10069(x, y, z);
            if (!canPlaceFireAt(world, target)) {
                continue;
            }

            class_2680 below = world.method_8320(target.method_10074());
            // Places field_22089 on top of field_10114 or field_22090 and field_10036 elsewhere;
            // field_22089 is also one of the heat-source blocks.
            class_2248 fireBlock = below.method_27852(class_2246.field_10114) || below.method_27852(class_2246.field_22090)
                ? class_2246.field_22089
                : class_2246.field_10036;
            world.method_8652(target, fireBlock.method_9564(), 3);
            placed++;
        }

        return placed > 0;
    }

    private static boolean canPlaceFireAt(class_3218 world, class_2338 pos) {
        // The target must pass method_26215, and the block below must pass method_26206 on its
        // field_11036 face.
        if (!world.method_8320(pos).method_26215()) {
            return false;
        }

        class_2338 belowPos = pos.method_10074();
        class_2680 below = world.method_8320(belowPos);
        return below.method_26206(world, belowPos, class_2350.field_11036);
    }

    /**
     * Same cylinder shape as breakPlantsAround but only 7 layers high, matching two block types;
     * any match sets the result to true.
     */
    private static boolean breakChestsAround(class_3218 world, class_2338 center, int radius) {
        boolean brokeChest = false;
        class_2338.class_2339 mutable = new class_2338.class_2339();

        for (int x = -radius; x <= radius; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if ((x * x) + (z * z) > (radius * radius)) {
                        continue;
                    }

                    mutable.method_10103(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z);
                    class_2680 state = world.method_8320(mutable);
                    if (state.method_27852(class_2246.field_10034) || state.method_27852(class_2246.field_10380)) {
                        world.method_22352(mutable, true);
                        brokeChest = true;
                    }
                }
            }
        }

        return brokeChest;
    }

    private static boolean fertilizeNearbyPlants(class_3218 world, class_2338 center, int level) {
        // The radius is 1 + level/2: level 1 gives 1, levels 2–3 give 2, and levels 4–5 give 3.
        // Attempts are 8 + 4·level, so 28 at level 5.
        int radius = 1 + (level / 2);
        int attempts = 8 + (level * 4);
        boolean fertilized = false;
        // Positions are drawn at random and may repeat, so one plant can be grown more than once
        // in a single trigger.
        for (int i = 0; i < attempts; i++) {
            int x = RANDOM.nextInt((radius * 2) + 1) - radius;
            int y = RANDOM.nextInt(3) - 1;
            int z = RANDOM.nextInt((radius * 2) + 1) - radius;
            class_2338 pos = center.method_10069(x, y, z);
            class_2680 state = world.method_8320(pos);

            if (!state.method_26164(class_3481.field_20341)) {
                continue;
            }

            // Growth runs only on blocks carrying the field_20341 tag whose block is a class_2256
            // and passes both of its checks. The world's own random is used for the check and the
            // growth, and each success adds four field_11211 particles.
            if (state.method_26204() instanceof class_2256 fertilizable
                && fertilizable.method_9651(world, pos, state)
                && fertilizable.method_9650(world, world.field_9229, pos, state)) {
                fertilizable.method_9652(world, world.field_9229, pos, state);
                fertilized = true;
                world.method_65096(
                    class_2398.field_11211,
                    pos.method_10263() + 0.5D,
                    pos.method_10264() + 0.8D,
                    pos.method_10260() + 0.5D,
                    4,
                    0.2D,
                    0.2D,
                    0.2D,
                    0.01D
                );
            }
        }

        return fertilized;
    }

    // Granted when at least a full in-game day (24000 ticks) passed since the player's previous fart.
    private static void grantSilentDayIfEligible(class_3222 player, long currentWorldTick) {
        // The tick is stored after the check, so every trigger restarts the window. With no
        // earlier entry, on the first trigger or after a reconnect, nothing is granted.
        UUID uuid = player.method_5667();
        Long lastTick = LAST_FART_TICKS.get(uuid);
        if (lastTick != null && currentWorldTick - lastTick >= 24000L) {
            grantAdvancement(player, SILENT_DAY_ADVANCEMENT);
        }
        LAST_FART_TICKS.put(uuid, currentWorldTick);
    }

    public static void onPlayerDisconnect(UUID uuid) {
        // Dropping the entry means the silent-day window never spans two sessions.
        LAST_FART_TICKS.remove(uuid);
    }

    public static void grantEatPoopAdvancement(class_3222 player) {
        // Public wrapper so other code grants eat_poop through the same quiet lookup.
        grantAdvancement(player, EAT_POOP_ADVANCEMENT);
    }

    /**
     * Nothing drops when disabled or at level 5 and below. Otherwise there are level−5 independent
     * 20% rolls: level 10 gives 5 rolls and one item on average. All hits go into a single POOP
     * stack passed to method_7328, and zero hits gives nothing.
     */
    private static void spawnPoopFromFart(class_1657 player, BriravoLevel level) {
        if (!Briravo.CONFIG.enablePoopSpawnFromFart) {
            return;
        }

        int levelNumber = level.getLevel();
        if (levelNumber <= 5) {
            return;
        }

        int maxPoops = levelNumber - 5;
        int dropped = 0;
        for (int i = 0; i < maxPoops; i++) {
            if (RANDOM.nextFloat() < 0.2F) {
                dropped++;
            }
        }

        if (dropped > 0) {
            player.method_7328(new class_1799(BriravoContent.POOP, dropped), false);
        }
    }

    /**
     * Carries only whether a flower was among the broken plants, which decides the flower
     * advancement.
     */
    private record PlantBreakResult(boolean brokeFlower) {
    }
}
