// Stand-in for Forge's mod class mark.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();
}
