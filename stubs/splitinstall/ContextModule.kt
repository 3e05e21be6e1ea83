// Stand-in for Play Feature Delivery's context module over the application-context holder.
package splitinstall

import appcontext.AppContextHolder

class ContextModule(val contextHolder: AppContextHolder)
