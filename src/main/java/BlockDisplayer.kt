/*
 * Fabric entrypoint that registers BlockDisplayerCommand when the mod initializes.
 */
import net.fabricmc.api.ModInitializer

class BlockDisplayer : ModInitializer {
    override fun onInitialize() = BlockDisplayerCommand().register()
}
