// Stand-in for the Compose pager's fling behaviour (only passed on here).
package app.scroll

interface ScrollBehavior
