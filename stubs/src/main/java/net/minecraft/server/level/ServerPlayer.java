// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class ServerPlayer extends LivingEntity {

    /**
     * Holds messages and packets instead of sending them.
     */
    public final List<Object> received = new ArrayList<>();
    public final ServerPlayer f_8906_ = this; // connection

    public void m_213846_(Component message) { received.add(message); }
    public void m_9829_(Object packet) { received.add(packet); } // send
}
