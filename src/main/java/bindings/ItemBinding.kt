/*
 * Gives androidx's ViewBinding interface the shorter name ItemBinding here.
 */
package bindings

typealias ItemBinding = androidx.viewbinding.ViewBinding
