// Stand-in for Forge 47.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.Commands.CommandSourceStack;

/**
 * Holds only the dispatcher, with no selection or build context.
 */
public record RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> getDispatcher) {
}
