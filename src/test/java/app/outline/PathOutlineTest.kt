/*
 * Under Robolectric, checks that PathOutline.applyPath turns an empty Outline into a non-empty one
 * from a closed 10 by 10 rectangle Path.
 */
package app.outline

import android.graphics.Outline
import android.graphics.Path
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PathOutlineTest {
    @Test
    fun applyPathGivesTheOutlineItsShape() {
        val outline = Outline()
        assertTrue(outline.isEmpty)
        PathOutline.applyPath(outline, Path().apply { addRect(0f, 0f, 10f, 10f, Path.Direction.CW) })
        assertFalse(outline.isEmpty)
    }
}
