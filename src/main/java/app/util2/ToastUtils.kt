package app.util2

/** Short toasts: app.toast.ToastUtils. */
typealias ToastUtils = app.toast.ToastUtils
