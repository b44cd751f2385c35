// Stand-in for Minecraft 1.20.1: net.minecraft.core.HolderGetter, only the type NbtUtils.readBlockState takes.
package net.minecraft.core;

public interface HolderGetter<T> {
}
