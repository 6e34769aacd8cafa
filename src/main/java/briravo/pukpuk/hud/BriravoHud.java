/*
 * Client-side HUD bar that caches charge values pushed in through update and redraws them on every
 * render call. The bar sits at the screen's bottom-right, using the configured width and offsets.
 * Its tall fill shows charge up to a soft cap, and a 4-pixel strip along its bottom shows charge
 * between the cap and the maximum. Centred text above the bar gives the level and both
 * percentages, and optional text below gives a countdown. Fill colours shift with level through
 * two helper methods.
 */
package briravo.pukpuk.hud;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import briravo.pukpuk.Briravo;

@Environment(EnvType.CLIENT)
public class BriravoHud {
    private static final int BAR_HEIGHT = 12;
    private static final int OVERCHARGE_HEIGHT = 4;

    /**
     * Render reads these cached values; the defaults let it draw a valid empty bar before the
     * first update.
     */
    private int clientCharge = 0;
    private int clientLevel = 0;
    private int clientTicksUntilCharge = 0;
    private boolean chargingBoost = false;
    private int softChargeCap = 100;
    private int maxCharge = 150;

    public void update(int charge, int level, int ticksUntilCharge, boolean chargingBoost, int softChargeCap, int maxCharge) {
        this.clientCharge = charge;
        this.clientLevel = level;
        this.clientTicksUntilCharge = ticksUntilCharge;
        this.chargingBoost = chargingBoost;
        // The soft cap is clamped to at least 1, so the divisions in render never divide by zero.
        // The maximum is clamped to at least one above the cap, keeping the overcharge range
        // positive; for example, cap 0 and max 50 become 1 and 50, while cap 100 and max 80 become
        // 100 and 101.
        this.softChargeCap = Math.max(1, softChargeCap);
        this.maxCharge = Math.max(this.softChargeCap + 1, maxCharge);
    }

    public void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) return;

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        int barWidth = Briravo.CONFIG.hudBarWidth;
        int x = screenWidth - barWidth - Briravo.CONFIG.hudOffsetX;
        int y = screenHeight - Briravo.CONFIG.hudOffsetY;

        // Rectangles are drawn in order and each paints over the previous one: border backdrop,
        // dark background, then fills.
        context.method_25294(x - 1, y - 1, x + barWidth + 1, y + BAR_HEIGHT + 1, 0xE0000000);
        context.method_25294(x, y, x + barWidth, y + BAR_HEIGHT, 0xFF223126);

        // Charge is clamped to the soft cap before scaling. With barWidth 100 and cap 100, charge
        // 40 fills 40 px, and charge 130 fills the full 100 px.
        int baseFillWidth = Math.min(this.clientCharge, this.softChargeCap) * barWidth / this.softChargeCap;
        context.method_25294(x, y, x + baseFillWidth, y + BAR_HEIGHT, getBaseChargeColor(this.clientLevel));

        // The overcharge strip covers the bottom 4 of the 12 rows, on top of the base fill.
        int overchargeY = y + BAR_HEIGHT - OVERCHARGE_HEIGHT;
        context.method_25294(x, overchargeY, x + barWidth, y + BAR_HEIGHT, 0xAA556A1A);
        int overchargeRange = Math.max(1, this.maxCharge - this.softChargeCap);
        // With cap 100, max 150 and charge 130, the range is 50 and the fill is 30*100/50 = 60 px
        // on a 100 px bar.
        int overchargeFill = Math.max(0, this.clientCharge - this.softChargeCap) * barWidth / overchargeRange;
        if (overchargeFill > 0) {
            context.method_25294(x, overchargeY, x + overchargeFill, y + BAR_HEIGHT, getOverchargeColor(this.clientLevel));
        }
        // The outline is drawn after the fills so it stays visible around them.
        context.method_49601(x - 1, y - 1, barWidth + 2, BAR_HEIGHT + 2, 0xFFFFFFFF);

        // With the same numbers, charge 130 gives base 100% and overcharge 30*100/50 = 60%.
        int basePercent = Math.min(100, this.clientCharge * 100 / this.softChargeCap);
        int overchargePercent = this.clientCharge <= this.softChargeCap
            ? 0
            : (this.clientCharge - this.softChargeCap) * 100 / overchargeRange;
        class_2561 levelText = class_2561.method_43469("briravo.hud.level", this.clientLevel, basePercent, overchargePercent);
        // Centred on the bar by subtracting half the text width, 10 px above it.
        context.method_27535(client.field_1772, levelText, x + barWidth / 2 - client.field_1772.method_27525(levelText) / 2, y - 10, 0xFFFFFFFF);

        if (Briravo.CONFIG.hudShowDetails) {
            // Divides ticks by 20 and keeps one decimal, so 30 becomes "1.5". Locale.ROOT keeps
            // the decimal point independent of the user's locale.
            String secondsText = String.format(Locale.ROOT, "%.1f", this.clientTicksUntilCharge / 20.0F);
            class_2561 detailText = this.chargingBoost
                ? class_2561.method_43469("briravo.hud.detail.boost", secondsText)
                : class_2561.method_43469("briravo.hud.detail.passive", secondsText);
            context.method_27535(client.field_1772, detailText, x + barWidth / 2 - client.field_1772.method_27525(detailText) / 2, y + BAR_HEIGHT + 4, 0xFFD9F2C0);
        }
    }

    /**
     * Green rises and red and blue fall as level grows, each clamped. Level 5 gives red 0x2E,
     * green 0x9B and blue 0x31. Red bottoms out at level 16, green caps from level 17 and blue
     * bottoms out at level 36; alpha is always opaque.
     */
    private int getBaseChargeColor(int level) {
        int red = Math.max(0x18, 0x38 - (level * 2));
        int green = Math.min(0xFF, 0x6E + (level * 9));
        int blue = Math.max(0x12, 0x36 - level);
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }

    /**
     * Level 0 gives 0x96B432. Green reaches 0xFF at level 25 and red caps from level 27, while
     * blue stays fixed.
     */
    private int getOverchargeColor(int level) {
        int red = Math.min(0xFF, 0x96 + (level * 4));
        int green = Math.min(0xFF, 0xB4 + (level * 3));
        int blue = 0x32;
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }
}
