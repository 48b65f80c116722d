// Stand-in de NeoForge 21.4 : le bus des événements du jeu (l'hôte le refait à chaque démarrage).
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    public static IEventBus EVENT_BUS = BusBuilder.builder().build();
}
