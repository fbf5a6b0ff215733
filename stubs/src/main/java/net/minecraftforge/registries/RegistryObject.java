// Stand-in for Forge's handle on a registered value.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public record RegistryObject<T>(T get) implements Supplier<T> {
}
