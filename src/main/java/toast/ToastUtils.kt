package toast

/** Short toasts: app.toast.ToastUtils. */
typealias ToastUtils = app.toast.ToastUtils
