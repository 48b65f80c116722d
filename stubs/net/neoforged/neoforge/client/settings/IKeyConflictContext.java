// Stand-in de NeoForge 21.4 : quand une touche est active.
package net.neoforged.neoforge.client.settings;

public interface IKeyConflictContext {
    boolean isActive();
}
