// Stand-in name: androidx.navigation.NavArgsLazy (the arguments of a screen, read once from its Bundle).
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import kotlin.reflect.KClass

class ArgsLazy<Args : NavArgs>(navArgsClass: KClass<Args>, argumentProducer: () -> Bundle) :
	Lazy<Args> by NavArgsLazy(navArgsClass, argumentProducer)
