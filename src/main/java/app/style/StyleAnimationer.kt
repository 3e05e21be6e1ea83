package app.style

import app.pelmevan.ResponsePelmevan

/** Result of the artMe module: like the pelmevan result, the generated 00000.jpg. */
typealias StyleAnimationer = ResponsePelmevan
