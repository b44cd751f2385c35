/*
 * Immutable outcome of one cast attempt: its status, the jutsu involved, and the player-facing
 * message.
 */
package net.mcreator.naruto.jutsu;

public record JutsuCastResult(JutsuCastStatus status, JutsuDefinition jutsu, String message) {
    public boolean wasSuccessful() {
        return status == JutsuCastStatus.SUCCESS;
    }

    public boolean wasRecognized() {
        return status != JutsuCastStatus.UNKNOWN_JUTSU;
    }
}
