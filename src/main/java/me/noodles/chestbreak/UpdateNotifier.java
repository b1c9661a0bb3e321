/*
 * On each player join, tells players who hold the update permission, when the config's update flag
 * is on, that a newer plugin version exists, showing both versions.
 */
package me.noodles.chestbreak;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class UpdateNotifier implements Listener {

    /**
     * Replaced with a fresh checker on every qualifying join, so it only holds the result for the
     * latest join.
     */
    public UpdateChecker updateChecker;

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (player.hasPermission("chest.update")) {
            // Bukkit's getBoolean yields false for a missing key, so no check runs unless the key
            // is set true.
            if (MainChest.getInstance().getConfig().getBoolean("Update.Enabled") == true) {
                
                updateChecker = new UpdateChecker(MainChest.plugin);
                // Without a valid response, no message is sent, even if the versions differ.
                if (updateChecker.hasValidResponse()) {
                    if (!updateChecker.isUpToDate()) {
                        player.sendMessage(ChatColor.GRAY + "=========================");
                        player.sendMessage(ChatColor.RED + "No Chest is outdated!");
                        player.sendMessage(ChatColor.GREEN + "Newest version: " + updateChecker.getLatestVersion());
                        player.sendMessage(ChatColor.RED + "Your version: " + MainChest.plugin.getDescription().getVersion());
                        player.sendMessage(ChatColor.GRAY + "=========================");
                    }
                }
            }
        }
    }
}
