package imagegen

import app.imagegen.detail.ConsentAwareCallback
import app.imagegen.detail.FragmentAction
import app.imagegen.detail.ToggleLoadingAction

/** The generation gate's callbacks, under the names the generation screen gives them. */
typealias GenerationStartCallback = ToggleLoadingAction
/** The gate's answer: true starts processing, or shows the run already going (ConsentAwareCallback mode 0). */
typealias GenerationContinueCallback = ConsentAwareCallback
/** Kind 2: the user left the gate's dialog for home, so the generation screen closes. */
typealias GenerationEventCallback = FragmentAction
