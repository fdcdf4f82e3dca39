// Stand-in for WorldEdit's location.
package com.sk89q.worldedit.util

import com.sk89q.worldedit.Vector3

class Location(val extent: Any, val position: Vector3, val yaw: Float, val pitch: Float)
