// Stand-in for WorldEdit's NBT tags.
package com.sk89q.jnbt

abstract class Tag

data class StringTag(val value: String) : Tag()

data class ListTag(val value: List<Tag>) : Tag()

data class CompoundTag(val value: Map<String, Tag>) : Tag()

class ListTagBuilder(private val values: List<Tag>) {
    fun build() = ListTag(values)

    companion object {
        // Mixed tag types are accepted here; WorldEdit's builder rejects them.
        fun createWith(vararg values: Tag) = ListTagBuilder(values.toList())
    }
}
