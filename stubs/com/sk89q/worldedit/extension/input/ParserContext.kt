// Stand-in for WorldEdit's parser context.
package com.sk89q.worldedit.extension.input

class ParserContext(var actor: Any? = null, var world: Any? = null, var session: Any? = null, var extent: Any? = null)
