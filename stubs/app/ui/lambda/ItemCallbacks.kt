// Stand-in for the Compose pager's page content callbacks (only passed on here).
package app.ui.lambda

interface ItemCallbacks
