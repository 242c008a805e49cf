/*
 * Server-side entry point. It registers the /uranium command tree, drives AutoDoorManager at the
 * end of every server tick, clears its state on world unload, and hooks three block-break
 * handlers. Before a break, onBeforeBlockBreak can cancel it when the held item is down to its
 * last durability point. After a break, onBlockBreak replants mature crops from the player's own
 * seeds. onTreeChop runs when a listed log is broken with the item isGoldAxe matches. It does a
 * breadth-first search over touching logs and leaves, breaks them all, then empties the held
 * stack.
 */
package riz;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2421;
import net.minecraft.class_2465;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Uranium implements ModInitializer {
	public static final String MOD_ID = "uranium";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("========================================");
		LOGGER.info("Uranium Mod - Quality of Life Features");
		LOGGER.info("========================================");
		LOGGER.info("✓ Auto-Replant - Crops replant automatically!");
		LOGGER.info("✓ Auto Pickup Filter - Press F to toggle filtered item pickup!");
		LOGGER.info("✓ Tool Protection - Tools stop at 1 durability!");
		LOGGER.info("✓ Instant Tree Chop - Use GOLD AXE to fell entire trees!");
		LOGGER.info("✓ Fast Ladder Climb - 2.5x faster climbing speed!");
		LOGGER.info("✓ Auto Door Close - Doors close after 3 seconds!");
		LOGGER.info("========================================");

		CommandRegistrationCallback.EVENT.register(UraniumCommand::register);

		ServerTickEvents.END_SERVER_TICK.register(server -> {
			for (class_3218 world : server.method_3738()) {
				AutoDoorManager.tick(world);
			}
		});
		// Without this, entries keyed by an unloaded world would stay in AutoDoorManager's static
		// map.
		ServerWorldEvents.UNLOAD.register((server, world) -> AutoDoorManager.clearWorld(world));

		PlayerBlockBreakEvents.AFTER.register(this::onBlockBreak);
		// Only the BEFORE hook can stop a break, by returning false. The two AFTER handlers react
		// once the block is already gone.
		PlayerBlockBreakEvents.BEFORE.register(this::onBeforeBlockBreak);
		PlayerBlockBreakEvents.AFTER.register(this::onTreeChop);
	}

	// Cancels the break when the held tool has only one durability point left
	private boolean onBeforeBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity) {
		class_1799 heldItem = player.method_6047();
		
		// If the max damage is 250, breaks are refused once the damage reaches 249, so the last
		// point is never used up.
		if (heldItem.method_7963() && heldItem.method_7919() >= heldItem.method_7936() - 1) {
			// The sound plays only on the server, but the break is refused either way.
			if (!world.method_8608()) {
				world.method_8396(null, player.method_24515(), class_3417.field_14833, 
					class_3419.field_15248, 0.3F, 2.0F);
			}
			return false;
		}
		
		return true;
	}

	private void onBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity) {
		// Runs only on the server. A sneaking player skips replanting entirely, so their crops
		// break normally.
		if (world.method_8608()) return;
		if (player.method_5715()) return;
		
		class_2248 block = state.method_26204();
		
		if (block instanceof class_2302 cropBlock) {
			// Crops that are not mature drop normally and are not replanted.
			if (!cropBlock.method_9825(state)) {
				return;
			}
			
			// Only four crop blocks map to a seed. Any other class_2302 gets the empty stack and
			// is left broken.
			class_1799 seedItem = getSeedForCrop(block);
			if (seedItem.method_7960()) return;
			
			if (hasSeedInInventory(player, seedItem)) {
				// The block is placed back first and one seed is taken after, and only when
				// hasSeedInInventory found a match.
				world.method_8652(pos, cropBlock.method_9564(), 3);
				consumeSeedFromInventory(player, seedItem);
				
				world.method_8396(null, pos, class_3417.field_17611, class_3419.field_15245, 1.0F, 1.0F);
			}
		} else if (block == class_2246.field_9974) {
			// field_9974 is handled apart from class_2302. It counts as ready when
			// class_2421.field_11306 is 3 or more, and it is replanted from class_1802.field_8790.
			int age = state.method_11654(class_2421.field_11306);
			if (age >= 3) {
				// Fresh stacks are built for the check and for the consume. Both only describe the
				// item to match, so nothing is taken from them.
				if (hasSeedInInventory(player, new class_1799(class_1802.field_8790))) {
					world.method_8652(pos, class_2246.field_9974.method_9564(), 3);
					consumeSeedFromInventory(player, new class_1799(class_1802.field_8790));
					
					world.method_8396(null, pos, class_3417.field_17613, class_3419.field_15245, 1.0F, 1.0F);
				}
			}
		}
	}

	private void onTreeChop(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity) {
		if (world.method_8608()) return;
		
		class_1799 heldItem = player.method_6047();
		// Both cheap checks come before the search, so ordinary breaks never run findTreeParts.
		if (!isGoldAxe(heldItem)) return;
		
		class_2248 block = state.method_26204();
		if (!isLog(block)) return;
		
		Set<class_2338> treeParts = findTreeParts(world, pos, block);
		
		// findTreeParts always includes pos itself, so a size above 1 means at least one touching
		// log or leaf. A lone log breaks normally and the axe is kept.
		if (treeParts.size() > 1) {
			for (class_2338 treePos : treeParts) {
				// The broken pos is skipped because the break event already removed it. Every
				// other part drops its items through method_9511 with the player and held item,
				// then is removed with method_22352.
				if (!treePos.equals(pos)) {
					class_2680 treeState = world.method_8320(treePos);
					class_2248.method_9511(treeState, world, treePos, world.method_8321(treePos), player, heldItem);
					world.method_22352(treePos, false);
				}
			}
			
			world.method_8396(null, pos, class_3417.field_14742, class_3419.field_15245, 1.0F, 0.8F);
			
			// The gold axe is used up by felling a tree
			heldItem.method_7939(0);
			world.method_8396(null, player.method_24515(), class_3417.field_15075, class_3419.field_15248, 1.0F, 1.0F);
		}
	}

	private boolean isGoldAxe(class_1799 item) {
		return item.method_31574(class_1802.field_8825);
	}

	private boolean isLog(class_2248 block) {
		// A block must be both a pillar block and one of the listed blocks.
		return block instanceof class_2465 && (
			block == class_2246.field_10431 || block == class_2246.field_10037 || block == class_2246.field_10511 ||
			block == class_2246.field_10306 || block == class_2246.field_10533 || block == class_2246.field_10010 ||
			block == class_2246.field_37545 || block == class_2246.field_42729 || block == class_2246.field_22118 ||
			block == class_2246.field_22111 || block == class_2246.field_10519 || block == class_2246.field_10436 ||
			block == class_2246.field_10366 || block == class_2246.field_10254 || block == class_2246.field_10622 ||
			block == class_2246.field_10244 || block == class_2246.field_37548 || block == class_2246.field_42732 ||
			block == class_2246.field_22119 || block == class_2246.field_22112
		);
	}
	
	private boolean isLeaf(class_2248 block) {
		return block instanceof class_2397 || block == class_2246.field_10541 || 
		       block == class_2246.field_22115 || block == class_2246.field_22122;
	}

	// Breadth-first search over logs and leaves touching each other, including diagonally
	private Set<class_2338> findTreeParts(class_1937 world, class_2338 start, class_2248 originalLog) {
		// found doubles as the visited set, so each position is queued at most once.
		Set<class_2338> found = new HashSet<>();
		Queue<class_2338> toCheck = new LinkedList<>();
		toCheck.add(start);
		found.add(start);
		
		// The cap counts found positions, the start included: nothing more is added once 500
		// are found.
		int maxBlocks = 500;
		int checked = 0;
		
		while (!toCheck.isEmpty() && checked < maxBlocks) {
			class_2338 current = toCheck.poll();
			checked++;
			
			// Visits all 26 neighbours: every offset from -1 to 1 on each axis except the centre.
			for (int x = -1; x <= 1; x++) {
				for (int y = -1; y <= 1; y++) {
					for (int z = -1; z <= 1; z++) {
						if (x == 0 && y == 0 && z == 0) continue;
						
						class_2338 checkPos = current.method_10069(x, y, z);
						
						if (found.contains(checkPos)) continue;
						
						class_2248 checkBlock = world.method_8320(checkPos).method_26204();
						
						// Any listed log or any leaf qualifies, so the search spreads through
						// leaves as well as logs. Once found reaches 500, neighbours are still
						// looked at but never added.
						if ((isLog(checkBlock) || isLeaf(checkBlock)) && found.size() < maxBlocks) {
							found.add(checkPos);
							toCheck.add(checkPos);
						}
					}
				}
			}
		}
		
		return found;
	}

	private class_1799 getSeedForCrop(class_2248 block) {
		if (block == class_2246.field_10293) return new class_1799(class_1802.field_8317);
		if (block == class_2246.field_10609) return new class_1799(class_1802.field_8179);
		if (block == class_2246.field_10247) return new class_1799(class_1802.field_8567);
		if (block == class_2246.field_10341) return new class_1799(class_1802.field_8309);
		
		// The empty stack signals no seed, and onBlockBreak checks it with method_7960 before any
		// use.
		return class_1799.field_8037;
	}

	private boolean hasSeedInInventory(class_1657 player, class_1799 seedItem) {
		return player.method_31548().method_7379(seedItem);
	}

	private void consumeSeedFromInventory(class_1657 player, class_1799 seedItem) {
		// Scans from slot 0 and takes one item from the first stack that method_7984 matches.
		// Later matching slots are left untouched.
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (class_1799.method_7984(stack, seedItem)) {
				stack.method_7934(1);
				break;
			}
		}
	}
}
