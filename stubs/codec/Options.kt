// Stand-in for Glide's Options (a type only here).
package codec

class Options
