// Stand-in for the Plus SDK's missing common type of its adapters over other SDKs (the pay adapter ...).
package adapter

interface SdkAdapter
