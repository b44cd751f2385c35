/*
 * Reasons a cast attempt can end; only SUCCESS means the jutsu fired.
 */
package net.mcreator.naruto.jutsu;

public enum JutsuCastStatus {
    SUCCESS,
    UNKNOWN_JUTSU,
    NOT_LEARNED,
    INSUFFICIENT_CHAKRA,
    ON_COOLDOWN,
    REQUIREMENT_FAILED
}
