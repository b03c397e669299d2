package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies;

import ru.tinkoff.dolyame.sdk.internal.data.repository.CredentialsRepository;
import ru.tinkoff.dolyame.sdk.internal.domain.repository.AuthRepository;

/**
 * Holds one AuthRepository and one CredentialsRepository in final fields set by the constructor.
 */
public final class RepositoryDependencies {
    public final AuthRepository userRepository;
    public final CredentialsRepository orderRepository;
    public RepositoryDependencies(
        CredentialsRepository credentialsRepository,
        AuthRepository authRepository
    ) {
        // Parameters come in credentials-then-auth order, the reverse of the fields;
        // userRepository gets the AuthRepository and orderRepository the CredentialsRepository.
        this.userRepository = authRepository;
        this.orderRepository = credentialsRepository;
    }

}
