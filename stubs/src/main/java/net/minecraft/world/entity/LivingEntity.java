// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final RandomSource random = RandomSource.create();
    private float health = getMaxHealth();

    public LivingEntity(Level level) {
        super(level);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        // Caps at the maximum only; Minecraft also clamps below at 0.
        this.health = Math.min(health, getMaxHealth());
    }

    // A player's base maximum health.
    public float getMaxHealth() {
        return 20;
    }

    public void heal(float amount) {
        setHealth(health + amount);
    }

    public RandomSource getRandom() {
        return random;
    }
}
