// Stand-in for Minecraft's action result (stubs/): success, fail, and pass for a use left to the game.
package net.minecraft;

public enum class_1269 {
    field_5812,
    field_5814,
    field_5811
}
