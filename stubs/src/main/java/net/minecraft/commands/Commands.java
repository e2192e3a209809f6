// Stand-in for Minecraft 1.20.1.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;

public class Commands {

    public static Node<CommandSourceStack> m_82127_(String name) { return new Node<>(name, null); } // literal
    public static Node<CommandSourceStack> m_82129_(String name, IntegerArgumentType type) { return new Node<>(name, type); } // argument

    public record CommandSourceStack(ServerPlayer player, ServerLevel m_81372_, int permission) { // m_81372_: getLevel
        public boolean m_6761_(int level) { return permission >= level; }
        /**
         * Ignores toOps, while the game can also relay the message to other operators when it is
         * true.
         */
        public void m_288197_(Supplier<Component> message, boolean toOps) { player.m_213846_(message.get()); } // sendSuccess
    }
}
