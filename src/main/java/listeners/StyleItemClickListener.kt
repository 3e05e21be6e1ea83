package listeners

import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import image.loader.FragmentHolder

/** The artMe style list's click target: a tapped style is selected on this fragment (AdapterCallback 13). */
class StyleItemClickListener(fragment: ImageGenerationFragment, kind: Int) : FragmentHolder<Int>(fragment, kind)
