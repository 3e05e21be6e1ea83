// Stand-in for the Compose pager's content padding (only passed on here).
package app.layout

interface ContentInsets
