/*
 * Makes sign posts whose first line is "[LogicSign]" act as redstone logic gates. When a sign is
 * written, onSignChange checks the sign type, its facing and the expression on the lower three
 * lines. When redstone changes at the sign, processSign reads wire inputs A, B and C at fixed
 * offsets, evaluates the expression, and places or removes a lit torch on the block the sign
 * faces. The damage and break handlers protect that torch. A failure rewrites the first line to
 * the error marker, which the other handlers no longer match.
 */
package com.github.selnotec.signextensions.redstone;

import com.github.selnotec.signextensions.IExtension;
import com.github.selnotec.signextensions.common.logic.BooleanLogicParser;
import com.github.selnotec.signextensions.common.logic.IllegalSyntaxException;
import com.github.selnotec.signextensions.common.logic.LogicNode;
import com.github.selnotec.signextensions.common.logic.UndefinedVariableException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class LogicSignExtension extends BlockListener implements IExtension
{
	/**
	 * Compared case-insensitively, so "[logicsign]" also qualifies.
	 */
	private static final String LOGIC_SIGN = "[LogicSign]";
	private static final String LOGIC_SIGN_ERROR = "[LogicSign-ERR]";

	private static final Logger LOGGER = Logger.getLogger(LogicSignExtension.class.getName());

	/**
	 * Registers this listener for sign, redstone, break and damage events at normal priority;
	 * SignExtensionsPlugin calls it from onEnable when the extension's enabled key is true or
	 * missing.
	 */
	@Override
	public final void initialize(Plugin plugin) {
		PluginManager pluginManager = plugin.getServer().getPluginManager();
		pluginManager.registerEvent(Event.Type.SIGN_CHANGE, this, Event.Priority.Normal, plugin);
		pluginManager.registerEvent(Event.Type.REDSTONE_CHANGE, this, Event.Priority.Normal, plugin);
		pluginManager.registerEvent(Event.Type.BLOCK_BREAK, this, Event.Priority.Normal, plugin);
		pluginManager.registerEvent(Event.Type.BLOCK_DAMAGE, this, Event.Priority.Normal, plugin);
		LOGGER.log(Level.INFO, "SignLogic extension loaded!");
	}

	@Override
	public void unload() {
		
	}

	@Override
	public final void onSignChange(SignChangeEvent event) {
		String firstLine = event.getLine(0);
		// The state is cast to Sign on every sign edit, before the marker is checked.
		Sign sign = (Sign)event.getBlock().getState();
		org.bukkit.material.Sign signData = (org.bukkit.material.Sign)sign.getData();


		if (firstLine.compareToIgnoreCase(LOGIC_SIGN) == 0) {
			// Only sign posts are accepted; the redstone handler and isLogicSign also require
			// SIGN_POST.
			if (event.getBlock().getType() == Material.WALL_SIGN)
			{
				event.setLine(0, LOGIC_SIGN_ERROR);
				event.getPlayer().sendMessage("SignLogic: Sign must not be a wall sign.");
			}
			else if (	signData.getFacing() != BlockFace.NORTH &&
						signData.getFacing() != BlockFace.SOUTH &&
						signData.getFacing() != BlockFace.EAST &&
						signData.getFacing() != BlockFace.WEST)
			{
				// A sign with a diagonal facing reaches this branch; the input lookups have no
				// case for such facings and would throw IllegalStateException.
				event.setLine(0, LOGIC_SIGN_ERROR);
				event.getPlayer().sendMessage("SignLogic: Sign must be facing North, South, East, or West.");
			}
			else {
				// The lines are joined without separators, so "(A&B)", "|", "C" yields "(A&B)|C".
				// The text is not stripped of spaces or upper-cased here, so a space is a syntax
				// error, and names other than A, B and C pass this check but fail at evaluation.
				String booleanLogic = event.getLine(1) + event.getLine(2) + event.getLine(3);
				try {
					BooleanLogicParser.parse(booleanLogic);
					event.getPlayer().sendMessage(
							"SignLogic: Detected valid placement. (" +
							booleanLogic +
							")"
					);
				} catch (IllegalSyntaxException e) {
					event.setLine(0, LOGIC_SIGN_ERROR);
					event.getPlayer().sendMessage("SignLogic: Syntax Error : " + e.getMessage());
				}
			}
		}
		
		super.onSignChange(event);
	}
	
	@Override
	public final void onBlockRedstoneChange(BlockRedstoneEvent event)
	{
		if (event.getBlock().getState() instanceof Sign)
		{
			Sign sign = (Sign)event.getBlock().getState();
			
			// The event block must itself be a sign post with the marker; a sign showing the error
			// marker is skipped.
			if (
					event.getBlock().getType() == Material.SIGN_POST &&
					sign.getLine(0).compareToIgnoreCase(LOGIC_SIGN) == 0)
			{
				processSign(sign);
			}
		}
		super.onBlockRedstoneChange(event);
	}

	/**
	 * Prevents damaging the output torch of a logic sign
	 * @param event
	 */
	public final void onBlockDamage(BlockDamageEvent event)
	{
		if (this.isOutputBlock(event.getBlock())) {
			event.getPlayer().sendMessage("You cannot damage a logic sign output torch.");
			event.setCancelled(true);
		}
	}

	/**
	 * Prevents breaking the output torch of a logic sign
	 * @param event
	 */
	public final void onBlockBreak(BlockBreakEvent event)
	{
		if (this.isOutputBlock(event.getBlock())) {
			event.getPlayer().sendMessage("You cannot break a logic sign output torch.");
			event.setCancelled(true);
		}
	}

	public final void processSign(Sign sign)
	{
		try
		{			
			// Spaces are removed and letters upper-cased, so "a & b" becomes "A&B" and matches the
			// mapping keys.
			String booleanLogic = sign.getLine(1) + sign.getLine(2) + sign.getLine(3);
			booleanLogic = booleanLogic.replaceAll(" ", "");
			booleanLogic = booleanLogic.toUpperCase(Locale.ENGLISH);
			
			// The expression is parsed again on every redstone change; no tree is kept between
			// events.
			LogicNode logicNode = BooleanLogicParser.parse(booleanLogic);

			// For a NORTH-facing sign, A is at z-1, B at x+1 and C at z+1; the other facings
			// rotate this pattern, so A and C always lie on opposite sides.
			Block blockA = getBlockA(sign);
			Block blockB = getBlockB(sign);
			Block blockC = getBlockC(sign);
			Block blockOut = getBlockOut(sign);

			Map<String, Boolean> variableMappings = new HashMap<String, Boolean>();

			// An input is true only for redstone wire that is powered directly or indirectly; any
			// other block gives false, even a powered one.
			variableMappings.put("A",
				blockA.getType() == Material.REDSTONE_WIRE &&
				(blockA.isBlockPowered() || blockA.isBlockIndirectlyPowered())
			);

			variableMappings.put("B",
				blockB.getType() == Material.REDSTONE_WIRE &&
				(blockB.isBlockPowered() || blockB.isBlockIndirectlyPowered())
			);

			variableMappings.put("C",
				blockC.getType() == Material.REDSTONE_WIRE &&
				(blockC.isBlockPowered() || blockC.isBlockIndirectlyPowered())
			);

			// Only A, B and C are mapped, so any other name throws UndefinedVariableException
			// unless short-circuiting skips it.
			boolean result = logicNode.evaluate(variableMappings);
			
			// The output block is replaced whatever it holds: a true result places a lit torch,
			// and false turns the block into air.
			if (result) {
				blockOut.setType(Material.REDSTONE_TORCH_ON);
			}
			else
			{
				blockOut.setType(Material.AIR);
			}
		}
		catch (IllegalSyntaxException syntaxError)
		{
			// update() writes the changed line to the world, and from then on the sign no longer
			// matches the marker.
			sign.setLine(0, LOGIC_SIGN_ERROR);
			sign.update();
		}
		catch (UndefinedVariableException undefinedVariableError)
		{
			sign.setLine(0, LOGIC_SIGN_ERROR);
			sign.update();
		}
	}

	private Block getBlockA(Sign sign)
	{
		Block result = null;
		org.bukkit.material.Sign signData = (org.bukkit.material.Sign)sign.getData();
		switch (signData.getFacing())
		{
			case NORTH:
				result = sign.getBlock().getRelative(0,0,-1);
				break;
			case SOUTH:
				result = sign.getBlock().getRelative(0, 0, 1);
				break;
			case EAST:
				result = sign.getBlock().getRelative(1, 0, 0);
				break;
			case WEST:
				result = sign.getBlock().getRelative(-1, 0, 0);
				break;
			default:
				// Reached only for non-cardinal facings, which placement refuses.
				throw new IllegalStateException("Wall signs should have 1 of 3 directions");
		}

		return result;
	}

	private Block getBlockB(Sign sign)
	{
		Block result = null;
		org.bukkit.material.Sign signData = (org.bukkit.material.Sign)sign.getData();
		switch (signData.getFacing())
		{
			case NORTH:
				result = sign.getBlock().getRelative(1,0,0);
				break;
			case SOUTH:
				result = sign.getBlock().getRelative(-1, 0, 0);
				break;
			case EAST:
				result = sign.getBlock().getRelative(0, 0, 1);
				break;
			case WEST:
				result = sign.getBlock().getRelative(0, 0, -1);
				break;
			default:
				throw new IllegalStateException("Wall signs should have 1 of 3 directions");
		}

		return result;
	}

	private Block getBlockC(Sign sign)
	{
		Block result = null;
		org.bukkit.material.Sign signData = (org.bukkit.material.Sign)sign.getData();
		switch (signData.getFacing())
		{
			case NORTH:
				result = sign.getBlock().getRelative(0,0,1);
				break;
			case SOUTH:
				result = sign.getBlock().getRelative(0, 0, -1);
				break;
			case EAST:
				result = sign.getBlock().getRelative(-1, 0, 0);
				break;
			case WEST:
				result = sign.getBlock().getRelative(1, 0, 0);
				break;
			default:
				throw new IllegalStateException("Wall signs should have 1 of 3 directions");
		}

		return result;
	}

	private Block getBlockOut(Sign sign)
	{
		org.bukkit.material.Sign signData = (org.bukkit.material.Sign)sign.getData();
		// The output is the single neighbouring block in the facing direction.
		return sign.getBlock().getRelative(signData.getFacing());
	}

	private boolean isOutputBlock(Block block)
	{
		boolean result = false;
		// Only lit torches are checked, so an output that is currently air is not protected.
		if (block.getType() == Material.REDSTONE_TORCH_ON)
		{
			// Check all around to see if block is linked to a logic sign
			Block northBlock = block.getRelative(BlockFace.NORTH);
			Block southBlock = block.getRelative(BlockFace.SOUTH);
			Block eastBlock = block.getRelative(BlockFace.EAST);
			Block westBlock = block.getRelative(BlockFace.WEST);
			// A torch counts only if a neighbouring logic sign faces it; && runs the Sign cast
			// only after isLogicSign has confirmed a Sign state.
			if (	(isLogicSign(northBlock) && getBlockOut((Sign)northBlock.getState()).equals(block))
					||
					(isLogicSign(southBlock) && getBlockOut((Sign)southBlock.getState()).equals(block))
					||
					(isLogicSign(eastBlock) && getBlockOut((Sign)eastBlock.getState()).equals(block))
					||
					(isLogicSign(westBlock) && getBlockOut((Sign)westBlock.getState()).equals(block))
			) {
				result = true;
			}
		}
		return result;
	}

	private boolean isLogicSign(Block block)
	{
		boolean result = false;
		if (block.getState() instanceof Sign) {
			Sign sign = (Sign)block.getState();
			// Needs a sign post, not a wall sign, whose first line matches the marker
			// case-insensitively.
			if (
					sign.getType() == Material.SIGN_POST &&
					sign.getLine(0).compareToIgnoreCase(LOGIC_SIGN) == 0) {
				result = true;
			}
		}
		return result;
	}
}
