// Stand-in de NeoForge 21.4 : la mise en place côté client, sur le bus du mod.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {}
