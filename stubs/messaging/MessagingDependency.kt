// Stand-in for a Firebase Messaging dependency type (a type only here).
package messaging

interface MessagingDependency
