package app.ui.binding

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** Every binding class in the build inflates its own layout: each view it looks up is there, of its type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val names = ClassLoader.getSystemClassLoader().getResources("app/ui/binding").toList()
            .flatMap { File(it.toURI()).list { _, n -> n.matches(Regex("\\w+Binding\\d*\\.class")) }!!.toList() }
            .map { "app.ui.binding." + it.removeSuffix(".class") }
        assertTrue("no binding classes found", names.isNotEmpty())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        // Created, so that fragment containers naming a fragment (the map) can add it.
        controller.create()
        val inflater = activity.layoutInflater
        val failures = names.mapNotNull { name ->
            val inflate = Class.forName(name).getMethod("inflate", LayoutInflater::class.java)
            runCatching { inflate.invoke(null, inflater) }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
