/*
 * Gives a player's WorldEdit selection in their current world, or null when they have no session
 * or their selection is incomplete.
 */
package utils

import com.sk89q.worldedit.IncompleteRegionException
import com.sk89q.worldedit.WorldEdit
import com.sk89q.worldedit.fabric.FabricAdapter
import net.minecraft.class_3222

val class_3222.selection
    get() = try {
        WorldEdit.getInstance().sessionManager.findByName(method_5820())?.getSelection(FabricAdapter.adaptPlayer(this).world)
    } catch (e: IncompleteRegionException) {
        null
    }
