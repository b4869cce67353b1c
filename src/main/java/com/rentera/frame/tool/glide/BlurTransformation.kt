/*
 * Glide transformation that returns a smaller, blurred copy of the image. transform shrinks the
 * bitmap by sampling and reads its pixels into px. It then runs three rounds of blur, each
 * filtering rows from px into tmp and then columns from tmp back into px, so px holds the result.
 * equals, hashCode and the disk cache key all depend on radius and sampling, so each setting is
 * cached apart.
 */
package com.rentera.frame.tool.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Scales the image down by sampling, then blurs it with three box-blur passes of radius in each
 * direction (close to a Gaussian blur).
 */
class BlurTransformation(context: Context, private val radius: Int, private val sampling: Int) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A sampling below 1 counts as 1, and each side keeps at least one pixel. For example, a
        // 100×40 image with sampling 8 becomes 12×5.
        val s = sampling.coerceAtLeast(1)
        val w = (toTransform.width / s).coerceAtLeast(1)
        val h = (toTransform.height / s).coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(toTransform, w, h, true)
        val px = IntArray(w * h)
        scaled.getPixels(px, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        repeat(3) {
            blur(px, tmp, w, h, true)
            blur(tmp, px, w, h, false)
        }
        // The returned bitmap has the sampled size w×h.
        val out = pool.get(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(px, 0, w, 0, 0, w, h)
        return out
    }

    /** One sliding-window pass along rows (horizontal) or columns, clamping at the edges. */
    private fun blur(src: IntArray, dst: IntArray, w: Int, h: Int, horizontal: Boolean) {
        val r = radius.coerceAtLeast(0)
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val step = if (horizontal) 1 else w
        // Each output pixel is the average of div = 2r+1 samples. With r = 2, it averages 5
        // pixels.
        val div = 2 * r + 1
        for (l in 0 until lines) {
            val base = if (horizontal) l * w else l
            var a = 0; var red = 0; var g = 0; var b = 0
            // Seeds the window for position 0. With indices clamped to the line, r = 2 sums p0
            // three times plus p1 and p2.
            for (i in -r..r) {
                val p = src[base + i.coerceIn(0, len - 1) * step]
                // Alpha uses ushr because it sits in the sign bit. A signed shift would make it
                // negative.
                a += p ushr 24; red += p shr 16 and 0xff; g += p shr 8 and 0xff; b += p and 0xff
            }
            for (i in 0 until len) {
                dst[base + i * step] = (a / div shl 24) or (red / div shl 16) or (g / div shl 8) or (b / div)
                // After writing position i, the window slides: index i−r leaves and i+r+1 enters,
                // both clamped. The sums stay over 2r+1 samples, and the edge pixels repeat.
                val o = src[base + (i - r).coerceAtLeast(0) * step]
                val n = src[base + (i + r + 1).coerceAtMost(len - 1) * step]
                a += (n ushr 24) - (o ushr 24)
                red += (n shr 16 and 0xff) - (o shr 16 and 0xff)
                g += (n shr 8 and 0xff) - (o shr 8 and 0xff)
                b += (n and 0xff) - (o and 0xff)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius and sampling are part of the key, so different settings get different cached
        // files.
        messageDigest.update("com.rentera.frame.tool.glide.BlurTransformation$radius$sampling".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        return other is BlurTransformation && other.radius == radius && other.sampling == sampling
    }

    override fun hashCode(): Int {
        return "com.rentera.frame.tool.glide.BlurTransformation".hashCode() + radius * 1000 + sampling * 10
    }
}
