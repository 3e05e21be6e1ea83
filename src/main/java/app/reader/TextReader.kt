package app.reader

import app.pelmevan.ResponsePelmevan

/** Result of the pencil-drawing module: like the pelmevan result, the generated 00000.jpg. */
typealias TextReader = ResponsePelmevan
