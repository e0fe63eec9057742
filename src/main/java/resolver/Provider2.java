/*
 * Contract of three methods returning Object; all behaviour comes from implementations.
 */
package resolver;

import repository.RepositoryApi;
import repository.ResolverSource;

public interface Provider2 {

    Object getValue();

    Object resolve(Object locationData, RepositoryApi repositoryApi, DataRefresher dataRefresher);

    Object handle(ResolverSource source, ResolveRequest request);
}
