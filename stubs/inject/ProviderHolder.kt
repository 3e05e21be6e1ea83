// Stand-in name: the provider that holds one fixed instance, as Firebase's component code names it.
package inject

typealias ProviderHolder = instance.InstanceProvider
