/*
 * Defines a WorldEdit-backed chat command that turns every block in the player's current selection
 * into a block display entity carrying that block's type, its properties and a caller-chosen tag.
 * The command callback checks for a selection and a WorldEdit session, then walks the selection
 * once, clearing each block and spawning its display through one edit session. That session is
 * closed and then stored in the player's history only after the walk ends, so the whole conversion
 * is applied and remembered as one change.
 */
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.sk89q.jnbt.CompoundTag
import com.sk89q.jnbt.ListTagBuilder
import com.sk89q.jnbt.StringTag
import com.sk89q.jnbt.Tag
import com.sk89q.worldedit.WorldEdit
import com.sk89q.worldedit.entity.BaseEntity
import com.sk89q.worldedit.extension.input.ParserContext
import com.sk89q.worldedit.fabric.FabricAdapter
import com.sk89q.worldedit.util.Location
import com.sk89q.worldedit.world.block.BlockTypes
import com.sk89q.worldedit.world.entity.EntityTypes
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2168
import net.minecraft.class_2561
import utils.selection

class BlockDisplayerCommand {
    /**
     * Only adds a listener to the command registration event, so the command tree is rebuilt each
     * time that event fires, not when this method runs.
     */
    fun register() {
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(
                LiteralArgumentBuilder.literal<class_2168>("/display")
                    .requires { source -> (source.method_44023()?.method_5687(4) ?: false) }
                    .then(
                        RequiredArgumentBuilder.argument<class_2168, String>("tag", StringArgumentType.word())
                            .requires { source -> (source.method_44023()?.method_5687(4) ?: false) }
                            .executes { ctx ->
                                val tag = StringArgumentType.getString(ctx, "tag")
                                val player = ctx.source.method_9207()
                                val selection = player.selection ?: run {
                                    player.method_43496(class_2561.method_43470("§cPlease select region with selwand"))
                                    return@executes 0
                                }

                                // Looks the session up by the player's name; a missing session
                                // gives the same message as a missing selection.
                                val session = WorldEdit.getInstance().sessionManager.findByName(player.method_5820())
                                    ?: run {
                                        player.method_43496(class_2561.method_43470("§cPlease select region with selwand"))
                                        return@executes 0
                                    }
                                player.method_43496(class_2561.method_43470("§dConverting blocks to block display with the command tag $tag"))
                                val actor = FabricAdapter.adaptPlayer(player)
                                val editSession = session.createEditSession(actor)
                                // Replace each block with air and spawn a block display carrying its state and the tag
                                selection.forEach { vector ->
                                    val block = editSession.getBlock(vector)
                                    val entity = BaseEntity(EntityTypes.BLOCK_DISPLAY)
                                    // A fresh parser context is filled for each position so that
                                    // the string "air" can be parsed into a pattern against this
                                    // actor's world and session.
                                    val parserContext = ParserContext()
                                    parserContext.actor = actor
                                    parserContext.world = actor.world
                                    parserContext.session = session
                                    parserContext.extent = actor.world
                                    editSession.setBlock(
                                        vector,
                                        WorldEdit.getInstance().patternFactory.parseFromInput("air", parserContext)
                                    )
                                    // Property values are stored as lowercased strings, so a value
                                    // printing as "TRUE" is written as "true".
                                    val props = mutableMapOf<String, Tag>()
                                    block.states.forEach {
                                        props[it.key.name] = StringTag(it.value.toString().lowercase())
                                    }
                                    // The nesting mirrors the block display format: block_state
                                    // holds Name and Properties, and Tags lists the single tag so
                                    // that entity selectors can find these displays later.
                                    entity.nbtData = CompoundTag(
                                        mapOf(
                                            "block_state" to CompoundTag(
                                                mapOf(
                                                    "Name" to StringTag(block.blockType.id),
                                                    "Properties" to CompoundTag(props)
                                                )
                                            ),
                                            "Tags" to ListTagBuilder.createWith(
                                                StringTag(tag)
                                            ).build()
                                        )
                                    )
                                    // Air positions are still set to air above, but no display is
                                    // spawned for them.
                                    if (block.blockType != BlockTypes.AIR) {
                                        editSession.createEntity(
                                            Location(selection.world, vector.toVector3(), 0f, 0f),
                                            entity
                                        )
                                    }
                                }

                                // Closing flushes the queued block and entity changes, and it is
                                // done before remember so that the history entry holds the
                                // finished edit.
                                editSession.close()
                                session.remember(editSession)
                                return@executes 0
                            }

                    )
            )
        }
    }
}
