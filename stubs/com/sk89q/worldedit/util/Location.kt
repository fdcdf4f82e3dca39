// Stand-in for WorldEdit's location.
package com.sk89q.worldedit.util

import com.sk89q.worldedit.Vector3

/**
 * Keeps only position; extent, yaw and pitch are dropped.
 */
class Location(extent: Any, val position: Vector3, yaw: Float, pitch: Float)
