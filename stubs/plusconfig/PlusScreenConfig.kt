// Stand-in for the Plus Home SDK's missing screen configuration (the host's settings of one Plus screen).
package plusconfig

class PlusScreenConfig
