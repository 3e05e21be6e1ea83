// Stand-in for the Compose pager's interaction source (only passed on here).
package app.scroll

interface ScrollInteraction
